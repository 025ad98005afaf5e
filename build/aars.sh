#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that Maven copied, puts their classes on the
# class paths, links src/main/res with the AARs' res through Debian's aapt into R.java and a
# resource apk, and writes the file by which Robolectric finds the manifest and that apk.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
out=${1:-$base/target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/aar" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/aapt" "$out/android"

res_args=(); pkgs=()
for scope in main test; do
  dest=$out/classes; [ "$scope" = test ] && dest=$out/test-classes
  for aar in "$out"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar); dir=$out/aar/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
      [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
      for j in "$dir"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d "$dest"; done
      touch "$dir/.done"
    fi
    # support-library resources overlap androidx core's: their classes are enough
    case "$name" in support-*) continue;; esac
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res_args+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" \
  ${extra:+--extra-packages "$extra"} \
  -J "$out/generated-sources/aapt" -F "$out/android/resources.ap_"

# the stub backend answers the object store's name over TLS with this certificate, which the JVMs
# hosting the app trust (surefire's argLine, Start)
tls=$out/tls
if [ ! -f "$tls/trust.p12" ]; then
  mkdir -p "$tls"
  keytool -genkeypair -alias oss -keyalg RSA -keysize 2048 -validity 3650 -storetype PKCS12 \
    -dname "CN=oss-cn-beijing.aliyuncs.com" -ext "SAN=dns:safety114-release.oss-cn-beijing.aliyuncs.com,dns:oss-cn-beijing.aliyuncs.com" \
    -keystore "$tls/oss.p12" -storepass stubserver -keypass stubserver 2>/dev/null
  keytool -exportcert -alias oss -keystore "$tls/oss.p12" -storepass stubserver -rfc -file "$tls/oss.pem" 2>/dev/null
  keytool -importcert -noprompt -alias oss -file "$tls/oss.pem" -storetype PKCS12 \
    -keystore "$tls/trust.p12" -storepass stubserver 2>/dev/null
fi

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/android/resources.ap_
android_custom_package=com.za.education
PROPS
