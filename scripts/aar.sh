#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied to target/aars/{main,test}
# (classes into target/classes or target/test-classes), then runs aapt over src/main/res and the
# AARs' res: R classes for the app and each AAR package, and the .ap_ that Robolectric loads.
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$target/classes" "$target/test-classes" "$target/aar" "$target/generated-sources/r"
res_args=()
packages=()
unpack() { # aar, classes dir
    local dir="$target/aar/$(basename "$1" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$1" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        # exit 11: nothing to take (support-v4's classes.jar is empty)
        [ -f "$jar" ] && { unzip -q -o "$jar" -d "$2" || [ $? -eq 11 ]; }
    done
    if [ "$2" = "$target/classes" ]; then
        [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    return 0
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
    "${res_args[@]}" -I "$framework" -J "$target/generated-sources/r" -F "$target/app.ap_" \
    --extra-packages "$extra"
# aapt writes a Manifest.java per package for the custom permission; the first commit holds its own.
find "$target/generated-sources/r" -name Manifest.java -delete
