#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin in generate-sources):
# unpacks the AARs' classes onto the class paths, makes their res readable by Debian's aapt v1,
# runs aapt once for R and the resource table, and writes the config Robolectric reads.
set -euo pipefail
target=$1
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/aar/unpacked
rm -rf "$work" "$target/generated-sources/r" "$target/resources.ap_"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# Classes: main-scope AARs into target/classes, test-only ones into target/test-classes.
unpack_classes() { # aar, destination
    local dir=$work/$(basename "$1" .aar)
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}
for aar in "$target"/aar/main/*.aar; do unpack_classes "$aar" "$target/classes"; done
for aar in "$target"/aar/test/*.aar; do
    [ -f "$target/aar/main/$(basename "$aar")" ] || unpack_classes "$aar" "$target/test-classes"
done

# Packages whose R classes the first commit holds (src/main/java/androidx/**/R$*.java).
seeded=" com.lormetec.group androidx.recyclerview androidx.drawerlayout androidx.swiperefreshlayout androidx.lifecycle.runtime "
res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/main/*.aar; do
    dir=$work/$(basename "$aar" .aar)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    case "$seeded" in *" $pkg "*) ;; *) packages+=("$pkg") ;; esac
    [ -d "$dir/res" ] || continue
    # Folders for API 30+ name attributes the API-29 framework lacks.
    find "$dir/res" -maxdepth 1 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
    # What aapt v1 rejects in newer AARs, rewritten to its older forms.
    find "$dir/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        s{<id name=}{<item type="id" name=}g;
        s{(<attr name="android:[^"]*")\s+format="[^"]*"}{$1}g;
        s{<dimen name="([^"]*)">([^<]*%)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;
        s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
    '
    # material's time picker layouts need ConstraintLayout, which the app does not use.
    { grep -rlE 'layout_constraint|constraint_referenced_ids' "$dir/res" || true; } | xargs -r rm -f
    find "$dir/res" -path '*layout*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    # material's <macro>s are replaced by their values where they are used.
    if grep -rqs '<macro ' "$dir/res"; then
        perl -0ne 'while (/<macro name="([^"]+)">([^<]*)<\/macro>/g) { print "$1\t$2\n" }' \
            $(grep -rls '<macro ' "$dir/res") > "$work/macros.tsv"
        find "$dir/res" -name '*.xml' -print0 | xargs -0 perl -0pi -e '
            BEGIN { local $/ = "\n"; open my $f, "<", "'"$work"'/macros.tsv"; while (<$f>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } }
            s{\s*<macro name="[^"]*">[^<]*</macro>}{}g;
            1 while s{\@macro/([\w.]+)}{$m{$1}}ge;
        '
    fi
    res_args+=(-S "$dir/res")
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
    -J "$target/generated-sources/r" \
    --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)" \
    -F "$target/resources.ap_"

# Robolectric's binary resource mode reads this from the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.lormetec.group
EOF
