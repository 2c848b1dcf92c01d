#!/usr/bin/env bash
# Run by Maven: unpacks AARs; aapt builds res.apk and each R.
set -e
cd target
s=(-S ../src/main/res)
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && s+=(-S $d/res)
  p=$p:$(grep -Po 'package="\K[^"]+' $d/AndroidManifest.xml)
done
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
  "${s[@]}" --extra-packages ${p#:} -m -J . -F res.apk
javac -d classes $(find . -name R.java)
