#!/usr/bin/env bash
# Builds the Android resources without the Android Gradle plugin:
# unpacks the AARs Maven resolved (target/aars.txt), compiles res/ with Debian's aapt 1,
# writes R for the app and for each library, and tells Robolectric where the manifest and resources are.
# Usage: android-res.sh <project dir> <build dir>
set -euo pipefail
base=$1
build=$2
framework=/usr/share/android-framework-res/framework-res.apk
aar=$build/aar
gen=$build/generated-sources/r
rm -rf "$aar" "$gen"
mkdir -p "$aar" "$gen" "$build/classes" "$build/test-classes/com/android/tools"

sources=(-S "$base/src/main/res")
packages=()
n=0
IFS=: read -r -a files < "$build/aars.txt" || true
for f in "${files[@]}"; do
    [ -n "$f" ] || continue
    dir=$aar/$n-$(basename "$f" .aar)
    n=$((n + 1))
    unzip -q -o "$f" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$build/classes"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qq -o "$jar" -d "$build/classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 quirks: <id name=".."/> tags, and format= on redeclared android: attrs
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr[^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        sources+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
        [ -n "$pkg" ] && packages+=("$pkg:$dir/R.txt")
    fi
done

# ids declared by the libraries' R.txt, so that layouts may refer to ids declared further down
mkdir -p "$aar/_ids/res/values"
{
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    cat "$aar"/*/R.txt 2>/dev/null | awk '$1 == "int" && $2 == "id" { print $3 }' | sort -u |
        sed 's#.*#    <item type="id" name="&"/>#'
    echo '</resources>'
} > "$aar/_ids/res/values/ids.xml"
sources+=(-S "$aar/_ids/res")

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    "${sources[@]}" "${assets[@]}" -J "$gen" --output-text-symbols "$aar" -F "$build/resources.ap_"

# library R classes: the symbols of each library's R.txt, with the app's final values
for entry in "${packages[@]}"; do
    pkg=${entry%%:*}
    txt=${entry#*:}
    [ "$pkg" = com.example.udaowuliu ] && continue
    out=$gen/${pkg//.//}
    mkdir -p "$out"
    awk -v pkg="$pkg" '
        NR == FNR { value[$2 " " $3] = substr($0, index($0, $4)); next }
        { key = $2 " " $3; v = (key in value) ? value[key] : substr($0, index($0, $4))
          cls[$2] = cls[$2] "        public static " ($1 == "int[]" ? "int[]" : "int") " " $3 " = " v ";\n" }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (c in cls) print "    public static final class " c " {\n" cls[c] "    }"
            print "}"
        }' "$aar/R.txt" "$txt" > "$out/R.java"
done

cat > "$build/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$build/resources.ap_
EOF
