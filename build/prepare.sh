#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml); argument 1: the domain config URLs, comma-separated.
#  1. target/src: src/main/java minus the files and packages on build/excluded.txt, plus the stand-ins under
#     stubs/<library>/ (stubs/server is the stand-in server, built with the tests).
#  2. AARs (copied by maven-dependency-plugin to target/aars and target/aars-test): classes.jar into
#     target/classes (target/test-classes for the test-only ones), res/ rewritten for Debian's aapt 1.
#  3. aapt: R for the app, com.dralario.chat and every AAR package; the linked resources for Robolectric.
#  4. R2 (a copy of the app's R), BuildConfig, and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
DOMAIN_URLS=${1:-http://127.0.0.1:18080}
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
SRC=src/main/java

# 1. Sources.
rm -rf "$T/src"
mkdir -p "$T/src"
declare -A EXCLUDED_FILE=()
EXCLUDED_DIRS=()
while IFS= read -r line || [ -n "$line" ]; do
    line=${line%%#*}
    line=$(echo "$line" | xargs)
    [ -z "$line" ] && continue
    if [[ "$line" == */ ]]; then EXCLUDED_DIRS+=("$line"); else EXCLUDED_FILE["$line"]=1; fi
done < build/excluded.txt
in=0
out=0
while IFS= read -r f; do
    rel=${f#"$SRC"/}
    skip=${EXCLUDED_FILE["$rel"]:-}
    if [ -z "$skip" ]; then
        for d in "${EXCLUDED_DIRS[@]+"${EXCLUDED_DIRS[@]}"}"; do
            if [[ "$rel" == "$d"* ]]; then skip=1; break; fi
        done
    fi
    if [ -n "$skip" ]; then
        out=$((out + 1))
    else
        in=$((in + 1))
        mkdir -p "$T/src/$(dirname "$rel")"
        cp "$f" "$T/src/$rel"
    fi
done < <(find "$SRC" -type f \( -name '*.java' -o -name '*.kt' \) | sort)
echo "[prepare] app sources: $in in the build, $out out (build/excluded.txt)"
if [ -d stubs ]; then
    for lib in stubs/*/; do
        [ "$lib" = "stubs/server/" ] && continue
        cp -r "$lib". "$T/src/"
    done
fi

# 2. AARs.
rm -rf "$T/aar"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
RES_ARGS=()
PACKAGES=(com.dralario.chat)
unpack() { # $1 aar, $2 classes dir, $3 take res
    local name dir
    name=$(basename "$1" .aar)
    dir="$T/aar/$name"
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qqo "$jar" -d "$2"; done
    if [ "$3" = res ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 reads none of: <id name="x"/>, format= on android: attrs in styleables, "@id/" to ids not yet declared,
        # android:lStar (API 31, newer than its framework-res: an own attr of the same R field name stands in for it).
        find "$dir/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
            's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g; s/<attr name="android:lStar"\s*\/>/<attr name="android_lStar" format="float"\/>/g' {} +
        find "$dir/res" -name '*.xml' -path '*/layout*' -exec perl -pi -e 's/"\@id\//"\@+id\//g' {} +
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
}
for aar in "$T"/aars/*.aar; do unpack "$aar" "$T/classes" res; done
for aar in "$T"/aars-test/*.aar; do
    [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" "$T/test-classes" no
done

# 3. aapt.
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]+"${ASSETS[@]}"}" \
    -I "$FRAMEWORK" -J "$T/src" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")"

# 4. R2, BuildConfig, test_config.properties.
APP=$T/src/com/selnolor/android
sed 's/public final class R {/public final class R2 {/' "$APP/R.java" > "$APP/R2.java"
urls=""
IFS=',' read -ra URL_LIST <<< "$DOMAIN_URLS"
for u in "${URL_LIST[@]}"; do urls="$urls\"$u\", "; done
cat > "$APP/BuildConfig.java" <<EOF
package com.selnolor.android;

/** Written by build/prepare.sh. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.selnolor.android";
    public static final String[] domainUrls = {${urls%, }};
}
EOF
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.selnolor.android
EOF
