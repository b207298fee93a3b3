#!/usr/bin/env bash
# Android resource step of the Maven build (run by maven-antrun-plugin at generate-sources).
# Without Gradle/the Android SDK: unzips the AARs that maven-dependency-plugin copied to target/aar/{main,test},
# puts their classes on the class path (target/classes resp. target/test-classes), makes their res readable
# for Debian's aapt (1), packages app res + assets + library res into target/resources.ap_ and writes R.java
# (app R plus stub R classes for the libraries' packages) into target/generated-sources/r, and writes
# test_config.properties for Robolectric.
set -euo pipefail

P="$(cd "$(dirname "$0")/.." && pwd)"
T="$P/target"
AAR="$T/aar"
UNZ="$AAR/unzipped"
GEN="$T/generated-sources/r"
STAGED="$T/res-staged"
APP_PKG=com.cyriro.mygoodfeel
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
MANIFEST="$P/src/main/AndroidManifest.xml"

command -v aapt >/dev/null || { echo "android-res.sh: aapt missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "android-res.sh: $MANIFEST missing" >&2; exit 1; }

mkdir -p "$AAR/main" "$AAR/test" "$T/classes" "$T/test-classes"

# unzip -x exits 11 when an exclude pattern matches nothing: tolerate that one. META-INF/*.kotlin_module stays
# (Kotlin finds top-level functions such as navArgs/bundleOf through it).
unzip_into() {
    local rc=0
    unzip -q -o "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' 'module-info.class' || rc=$?
    if [ "$rc" -ne 0 ] && [ "$rc" -ne 11 ]; then
        echo "android-res.sh: unzip $1 failed ($rc)" >&2
        exit 1
    fi
}

# aapt 1 cannot read some things that the Android Gradle plugin writes; fix them in a copy of res.
fix_res() {
    local dir="$1"
    [ -d "$dir" ] || return 0
    find "$dir" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
    find "$dir" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#="@id/#="@+id/#g'
}

# --- 1. AARs: unzip (again only when the set of AARs changed; then start from empty class dirs) ----------
state="$( (cd "$AAR" && ls main/*.aar test/*.aar 2>/dev/null) | sort)"
if [ ! -f "$AAR/.state" ] || [ "$state" != "$(cat "$AAR/.state")" ] || [ ! -d "$UNZ" ]; then
    echo "android-res.sh: unzipping $(echo "$state" | grep -c . || true) AARs"
    rm -rf "$UNZ" "$T/classes" "$T/test-classes"
    mkdir -p "$UNZ/main" "$UNZ/test" "$T/classes" "$T/test-classes"
    for scope in main test; do
        if [ "$scope" = main ]; then classes="$T/classes"; else classes="$T/test-classes"; fi
        for f in "$AAR/$scope"/*.aar; do
            [ -f "$f" ] || continue
            d="$UNZ/$scope/$(basename "$f" .aar)"
            mkdir -p "$d"
            unzip -q -o "$f" -d "$d"
            if [ -f "$d/classes.jar" ]; then unzip_into "$d/classes.jar" "$classes"; fi
            if [ -d "$d/libs" ]; then
                for j in "$d"/libs/*.jar; do
                    if [ -f "$j" ]; then unzip_into "$j" "$classes"; fi
                done
            fi
            fix_res "$d/res"
        done
    done
    echo "$state" > "$AAR/.state"
fi

# --- 2. app res: staged copy (fixes; res/navigation is unknown to aapt 1 → xml/) ------------------------
rm -rf "$STAGED"
mkdir -p "$STAGED"
if [ -d "$P/src/main/res" ]; then cp -r "$P/src/main/res/." "$STAGED/"; fi
nav_graphs=()
if [ -d "$STAGED/navigation" ]; then
    mkdir -p "$STAGED/xml"
    for g in "$STAGED"/navigation/*.xml; do
        if [ -f "$g" ]; then
            nav_graphs+=("$(basename "$g" .xml)")
            mv "$g" "$STAGED/xml/"
        fi
    done
    rm -rf "$STAGED/navigation"
fi
find "$STAGED" -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#@navigation/#@xml/#g'
fix_res "$STAGED"

# --- 3. aapt -------------------------------------------------------------------------------------------
args=(-S "$STAGED")
for d in "$UNZ"/main/*/res "$UNZ"/test/*/res; do
    if [ -d "$d" ] && [ -n "$(ls -A "$d")" ]; then args+=(-S "$d"); fi
done
if [ -d "$P/src/main/assets" ]; then args+=(-A "$P/src/main/assets"); fi
rm -rf "$GEN"
mkdir -p "$GEN"
rc=0
aapt package -f -m --auto-add-overlay --max-res-version 29 --min-sdk-version 23 --target-sdk-version 35 \
    -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" -J "$GEN" -F "$T/resources.ap_" > "$T/aapt.log" 2>&1 || rc=$?
if [ "$rc" -ne 0 ]; then
    echo "android-res.sh: aapt failed ($rc); first errors (all of them: target/aapt.log):"
    grep -v -e '^[[:space:]]*$' -e '^max res' "$T/aapt.log" | head -n 100
    exit 1
fi

# --- 4. R.java: drop javadoc, inner classes non-final (library R stubs extend them), R.navigation -------
R_JAVA="$GEN/${APP_PKG//.//}/R.java"
perl -0pi -e 's#[ \t]*/\*\*.*?\*/\n##gs; s#public static final class (\w+)#public static class $1#g' "$R_JAVA"
if [ "${#nav_graphs[@]}" -gt 0 ]; then
    {
        echo "    public static class navigation {"
        for g in "${nav_graphs[@]}"; do
            echo "        public static final int $g = xml.$g;"
        done
        echo "    }"
    } > "$T/r-navigation.txt"
    # insert before the closing brace of R
    NAVF="$T/r-navigation.txt" perl -0pi -e \
        'BEGIN { local $/; open F, "<", $ENV{NAVF}; $n = <F>; close F } s#\}\s*\z#$n}\n#s' "$R_JAVA"
fi

# Library R classes: one per AAR manifest package, each inner class extends the app's (same ids).
inner="$(grep -oE '^    public static class [A-Za-z_]+' "$R_JAVA" | awk '{print $4}')"
for m in "$UNZ"/main/*/AndroidManifest.xml "$UNZ"/test/*/AndroidManifest.xml; do
    [ -f "$m" ] || continue
    pkg="$(grep -oE 'package="[^"]+"' "$m" | head -n 1 | sed -E 's/package="([^"]+)"/\1/' || true)"
    if [ -z "$pkg" ] || [ "$pkg" = "$APP_PKG" ]; then continue; fi
    out="$GEN/${pkg//.//}/R.java"
    [ -f "$out" ] && continue
    mkdir -p "$(dirname "$out")"
    {
        echo "package $pkg;"
        echo
        echo "/** Resource ids of this library: the app's R (one resource table, packaged by aapt). */"
        echo "public final class R {"
        for c in $inner; do
            echo "    public static class $c extends $APP_PKG.R.$c {}"
        done
        echo "}"
    } > "$out"
done

# --- 5. Robolectric: where the manifest and the resource APK are ---------------------------------------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "android-res.sh: resources.ap_ and R.java written ($(( ${#args[@]} / 2 )) res/asset dirs)"
