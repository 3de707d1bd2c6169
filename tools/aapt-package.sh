#!/bin/bash
# aapt-package.sh BASEDIR TARGET FRAMEWORK_RES
set -euo pipefail
base=$1; target=$2; fw=$3
aars=$target/aars/main
out=$target/aapt; rdir=$target/generated-sources/r
mkdir -p "$out" "$rdir"
# attrs the framework knows; library resources using newer ones are rewritten (tools/res-fixup.py)
fwattrs=$out/framework-attrs.txt
[ -s "$fwattrs" ] || aapt dump resources "$fw" | grep -oE 'android:attr/[A-Za-z0-9_]+' | sed 's#android:attr/##' | sort -u > "$fwattrs"
libdirs=(); for d in "$aars"/*/; do [ -d "$d/res" ] && libdirs+=("${d%/}"); done
python3 "$base/tools/res-fixup.py" "$fwattrs" "$out/libres" "${libdirs[@]}"
res=$base/src/main/res
if [ -d "$res/navigation" ]; then
  # Debian's aapt (aapt1) knows no navigation resource type: the graphs go in as xml resources (a staged copy of
  # res, @navigation/ read as @xml/), and R gets a navigation class holding their ids (added below)
  stage=$out/res-staged; rm -rf "$stage"; cp -r "$res" "$stage"; mkdir -p "$stage/xml"
  mv "$stage"/navigation/*.xml "$stage/xml/"; rm -rf "$stage/navigation"; res=$stage
  grep -rl '@navigation/' "$stage" | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
args=(-S "$res")            # app first: earlier -S wins
pkgs=()
for d in "${libdirs[@]}"; do
  args+=(-S "$out/libres/$(basename "$d")/res")
  if [ -f "$d/AndroidManifest.xml" ] && [ -d "$d/res" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
assets=$base/src/main/assets                 # the app has no assets yet: an empty folder stands in
[ -d "$assets" ] || { assets=$out/assets; mkdir -p "$assets"; }
# bundled modules with their own R package (their resources live in src/main/res), and the application id
pkgs+=(com.cashfree.epos_sdk net.mellefen.driverapp)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" "${args[@]}" \
  -A "$assets" \
  -J "$rdir" --extra-packages "$extra" -F "$out/resources.ap_" 2>&1 | grep -v "^\s*$" || true
test -f "$out/resources.ap_"
if [ -d "$base/src/main/res/navigation" ]; then
  python3 - "$rdir" "$base/src/main/res/navigation" <<'PY'
import os, re, sys
rdir, navdir = sys.argv[1], sys.argv[2]
names = sorted(f[:-4] for f in os.listdir(navdir) if f.endswith(".xml"))
for dirpath, _, files in os.walk(rdir):
    if "R.java" not in files:
        continue
    path = os.path.join(dirpath, "R.java")
    src = open(path).read()
    m = re.search(r"public static final class xml \{(.*?)\n    \}", src, re.S)
    if not m or "class navigation" in src:
        continue
    ids = dict(re.findall(r"public static final int (\w+)=(0x[0-9a-fA-F]+);", m.group(1)))
    body = "".join("        public static final int %s=%s;\n" % (n, ids[n]) for n in names if n in ids)
    cls = "    public static final class navigation {\n" + body + "    }\n"
    end = src.rstrip().rfind("}")
    open(path, "w").write(src[:end] + cls + "}\n")
PY
fi
# Robolectric (binary resources mode) reads this from the test class path
cfg=$target/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$cfg")"
cat > "$cfg" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.mellefen
PROPS
