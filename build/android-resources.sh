#!/usr/bin/env bash
# Android step of the Maven build (phase generate-sources), run by exec-maven-plugin from the
# project's root after maven-dependency-plugin has copied the AARs to target/aars/{main,all}:
# - unpacks each AAR and puts its classes on the class path (target/classes, or
#   target/test-classes for the AARs that only the tests bring);
# - runs Debian's aapt (v1) over src/main/res and every AAR's res, rewriting first the aapt2-only
#   spellings in the AARs' res, and writes R (target/generated-sources/r), the resources apk
#   (target/resources.ap_) and Robolectric's com/android/tools/test_config.properties;
# - writes an R class for each library package whose code reads its own R, with the ids of the
#   app's table (none for androidx.cardview: src/main/java holds that one).
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
WORK=$T/aar-unpacked
GEN=$T/generated-sources/r
rm -rf "$WORK" "$GEN" "$T/r-symbols"
mkdir -p "$WORK" "$GEN" "$T/r-symbols" "$T/classes" "$T/test-classes/com/android/tools"

res_dirs=()
for aar in "$T"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$WORK/$name
    unzip -q -o "$aar" -d "$dir"
    out=$T/test-classes
    [ -f "$T/aars/main/$name.aar" ] && out=$T/classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    [ "$out" = "$T/classes" ] && [ -d "$dir/res" ] || continue
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res_dirs+=(-S "$dir/res")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${res_dirs[@]}" -J "$GEN" --output-text-symbols "$T/r-symbols" \
    -F "$T/resources.ap_"

for dir in "$WORK"/*/; do
    [ -s "$dir/R.txt" ] && [ -f "$dir/classes.jar" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -n 1 | cut -d '"' -f 2)
    case "$pkg" in androidx.cardview|com.app.ofmstudio) continue ;; esac
    file=$GEN/${pkg//.//}/R.java
    [ -f "$file" ] && continue
    mkdir -p "$(dirname "$file")"
    awk -v pkg="$pkg" '
        FNR == NR { wanted[$2 " " $3] = 1; next }
        ($2 " " $3) in wanted {
            value = $4
            for (i = 5; i <= NF; i++) value = value " " $i
            fields[$2] = fields[$2] "        public static final " $1 " " $3 " = " value ";\n"
        }
        END {
            print "package " pkg ";\n\npublic final class R {"
            for (type in fields) print "    public static final class " type " {\n" fields[type] "    }"
            print "}"
        }' "$dir/R.txt" "$T/r-symbols/R.txt" > "$file"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.app.ofmstudio
PROPS
# copy-dependencies keeps what it copied before: emptied here, a version change leaves no stale AAR
rm -rf "$T/aars"
