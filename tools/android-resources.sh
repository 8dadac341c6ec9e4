#!/usr/bin/env bash
# Build step (generate-sources): puts the AARs' classes on the class path, makes R and the resource apk with
# Debian's aapt, and writes Robolectric's test_config.properties. Run by Maven (exec-maven-plugin).
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
X=$T/aar-x
rm -rf "$X" $T/generated-sources/r && mkdir -p "$X" $T/classes $T/test-classes $T/generated-sources/r $T/res-extra/values
RES=() PKGS=()
for scope in main test; do
  for a in $T/aars/$scope/*.aar; do
    [ -f "$a" ] || continue
    d=$X/$(basename "$a" .aar)
    [ -d "$d" ] && continue
    unzip -qo "$a" -d "$d"
    # fastadapter 2.x and compact-calendar-view are built for the old support library: rewrite their classes to AndroidX first
    if [[ $(basename "$a") == fastadapter-*2.*.aar || $(basename "$a") == compact-calendar-view-*.aar ]]; then
      java -cp "$T/jetifier/*" tools/Jetify.java "$d/classes.jar" "$d/classes-x.jar" 2>/dev/null && mv "$d/classes-x.jar" "$d/classes.jar"
    fi
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out" -x 'META-INF/*' >/dev/null 2>&1; fi
      # Kotlin finds top-level functions of a library through its META-INF/*.kotlin_module
      if [ -f "$j" ]; then unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$out" >/dev/null 2>&1 || true; fi
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # AARs are built for aapt2: rewrite what aapt v1 cannot read
      find "$d/res" -name '*.xml' -path '*/values*' -exec perl -0pi -e \
        's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#$1#g' {} +
      RES+=(-S "$d/res")
    fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  done
done
# every @id/ an AAR names, declared once (forward references aapt v1 refuses)
{ echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' "$X"/*/res 2>/dev/null | sed -E 's#@\+?id/##' | sort -u | \
    grep -vxFf <(grep -rhoE '<item type="id" name="[^"]+"' "$X"/*/res src/main/res 2>/dev/null | sed -E 's/.*name="([^"]+)"/\1/' | sort -u) | \
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > $T/res-extra/values/aar_ids.xml
EXTRA=$(printf '%s\n' "${PKGS[@]}" com.pridenor.rc2module androidx.recyclerview androidx.drawerlayout androidx.lifecycle.runtime | sort -u | grep -vxE 'co.mimelix.yellorecruiter|co.mimelix.wonderfulwriter' | paste -sd: -)
APPRES=(); [ -d src/main/res ] && APPRES=(-S src/main/res)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I $FW \
  "${APPRES[@]}" -S $T/res-extra "${RES[@]}" "${ASSETS[@]}" -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
# the hand-given R classes under src/main/java are the ones built: drop their generated twins
drop() { python3 - "$1" "$2" <<'PY'
import re, sys
path, cls = sys.argv[1], sys.argv[2]
src = open(path).read()
m = re.search(r'\n    public static final class %s \{' % cls, src)
if m:
    depth, i = 0, m.end() - 1
    while True:
        c = src[i]
        depth += (c == '{') - (c == '}')
        i += 1
        if depth == 0: break
    src = src[:m.start()] + src[i:]
    open(path, 'w').write(src)
PY
}
G=$T/generated-sources/r
for c in attr styleable dimen; do drop $G/androidx/recyclerview/R.java $c; done
for c in attr styleable; do drop $G/androidx/drawerlayout/R.java $c; done
drop $G/androidx/lifecycle/runtime/R.java id
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=co.mimelix.yellorecruiter
P
