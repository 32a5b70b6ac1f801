#!/usr/bin/env bash
# Turns the AAR dependencies and src/main/res into what the JVM build and Robolectric need:
# the AARs' classes into target/classes (test-only ones into target/test-classes), the resource
# table target/resources.ap_ made by Debian's aapt with R.java's numbers pinned, and the
# libraries' R classes in target/generated-sources/r.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${BUILD_DIR:-$base/target}
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
work=$target/aar
rm -rf "$work" "$target/generated-sources/r" "$target/res"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
cp -r "$base/src/main/res" "$target/res"

resdirs=()
packages=()
unpack() { # unpack AAR $1 into $work, its classes into $2
    local name dir
    name=$(basename "$1" .aar)
    dir=$work/$name
    [ -d "$dir" ] && return 0
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt1 reads neither <id name=../> nor format= on android: attrs, and lacks android:lStar.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
            -e '/<attr [^>]*name="android:/s# format="[^"]*"##' \
            -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' \
            -e 's#android:lStar#android_lStar#g' {} +
        resdirs+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}
for aar in "$target"/aars/*.aar; do unpack "$aar" "$target/classes"; done
for aar in "$target"/test-aars/*.aar; do unpack "$aar" "$target/test-classes"; done

java "$base/build/ResTool.java" pins "$base/src/main/java/com/daldetix/answer/R.java" "$target/res" "$target/res/values"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M "$base/src/main/AndroidManifest.xml" -S "$target/res" "${resdirs[@]}" \
    -A "$base/src/main/assets" -I "$framework" --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
java "$base/build/ResTool.java" swap "$target/resources.ap_" "$target/generated-sources/r"
java "$base/build/ResTool.java" check "$base/src/main/java/com/daldetix/answer/R.java" "$target/generated-sources/r/com/daldetix/answer/R.java"
rm "$target/generated-sources/r/com/daldetix/answer/R.java"
