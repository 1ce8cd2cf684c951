#!/usr/bin/env bash
# Unpacks the Android libraries that Maven copied to target/aars (their classes go to target/classes)
# and builds R.java and the resource package (target/aapt/resources.ap_) with aapt.
# Usage: build/aapt.sh <framework-res.apk>
set -euo pipefail
framework=$1
rm -rf target/aar target/generated-sources/aapt
mkdir -p target/aar target/classes target/generated-sources/aapt target/aapt
res=()
packages=()
for aar in target/aars/*.aar; do
    dir=target/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # androidx.cardview.R is part of the app's sources, with its numbers pinned by res/values/public.xml
    if [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
done
# Android libraries that only the tests use (Robolectric's androidx.test) go to target/test-aar-classes (on surefire's classpath)
mkdir -p target/test-aar-classes
for aar in target/test-aars/*.aar; do
    if [ ! -f "target/aars/$(basename "$aar")" ]; then
        unzip -qo "$aar" classes.jar -d "target/aar/test"
        unzip -qo target/aar/test/classes.jar -d target/test-aar-classes
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -I "$framework" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J target/generated-sources/aapt -F target/aapt/resources.ap_
