#!/usr/bin/env bash
# Build step: unpacks the AARs and the apklib that Maven copied to target/aars, puts their classes
# on the class path, and has aapt make R for the app and for each library with resources.
set -euo pipefail
T=target
rm -rf "$T/aar" "$T/apklib-src" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/apklib-src"
res=(); pkgs=(cn.galbezo.sportslibrary)
for a in "$T"/aars/*; do
  n=$(basename "$a"); d="$T/aar/${n%.*}"
  unzip -qo "$a" -d "$d"
  case "$n" in
    androidx.test.*) dest="$T/test-classes" ;;
    *) dest="$T/classes" ;;
  esac
  [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d "$dest" -x "META-INF/*" || [ $? = 11 ]; }
  [ -d "$d/src" ] && cp -r "$d/src/." "$T/apklib-src/"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# viewpagerindicator 2.4.1 predates LinearLayout's protected hasDividerBeforeChildAt (API 29):
# its private method of that name is widened so that it compiles against API 35.
sed -i 's/private boolean hasDividerBeforeChildAt/protected boolean hasDividerBeforeChildAt/' \
  "$T/apklib-src/com/viewpagerindicator/IcsLinearLayout.java"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
# The project keeps its own Manifest.java with the same permission constant.
rm -f "$T/generated-sources/r/cn/galbezo/sports/Manifest.java"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" \
  "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
