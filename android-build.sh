#!/usr/bin/env bash
# Run by Maven in generate-sources. Does what the Android build tools would: puts each aar's classes
# on the classpath, makes R for the app and for every aar with Debian's aapt, packs the resources
# apk, and tells Robolectric where it is.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
    echo "android-build.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
    exit 1
fi
T=$PWD/target
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"
res=()
pkgs=()
for aar in "$T"/aar-test/*.aar; do
    name=$(basename "$aar" .aar)
    d=$T/aars/$name
    mkdir -p "$d"
    (cd "$d" && jar xf "$aar")
    if [ -f "$T/aar-main/$name.aar" ]; then
        out=$T/classes
        [ -d "$d/res" ] && res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    else
        out=$T/test-classes
    fi
    if [ -f "$d/classes.jar" ]; then
        (cd "$out" && jar xf "$d/classes.jar")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I "$FRAMEWORK" -J "$T/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.miterix.banglasahityeritihas
EOF
