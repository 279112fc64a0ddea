#!/usr/bin/env bash
# Build step run by pom.xml before compiling: unpacks the AARs that Maven copied to target/aar, puts their classes
# into the output folder (which both compilers and the tests read), readies their resources for Debian's aapt (v1),
# makes R for the app and every library package in one id table and packs the resources for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
AAR=$T/aar
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
res=() pkgs=()
mkdir -p $T/classes
for f in "$AAR"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    unzip -qo "$d/classes.jar" -x 'META-INF/*' -d $T/classes
    # Kotlin finds a library's top-level functions through its module file
    unzip -qo "$d/classes.jar" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true
  fi
  if [ -d "$d/res" ]; then
    # aapt1 knows no <id name="x"/> tag of aapt2
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[^/]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
mkdir -p $T/generated-sources/r $T/test-config/com/android/tools
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  ${extra:+--extra-packages "$extra"} -A src/main/assets -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/app.ap_
cat > $T/test-config/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.valroren.dice
P
