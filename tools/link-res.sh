#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the unpacked AARs' classes beside the app's, links the app's
# and the AARs' resources with Debian's aapt, keeps the committed R.java as the app's R, and makes
# the stub server's TLS key and trust store.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/aar-res" "$T/gen" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aar" "$T/aar-res" "$T/gen" "$T/generated-sources/r"

res_args=(-S src/main/res)
packages=()
for file in "$T"/aars/*.aar; do
    name=$(basename "$file" .aar)
    aar="$T/aar/$name"
    unzip -qo "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$T/classes"
    for jar in "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$T/classes"
    done
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        cp -r "$aar/res" "$T/aar-res/$name"
        # Debian's aapt (v1) reads these only after three rewrites.
        find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$T/aar-res/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
        res_args+=(-S "$T/aar-res/$name")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
    -I "$FRAMEWORK" -J "$T/gen" -F "$T/resources.ap_" --extra-packages "$extra"
# The committed R.java is the app's R: the one aapt writes for the app is dropped.
rm -f "$T/gen/com/zalmenia/merkezbankasi/R.java"
cp -r "$T/gen/." "$T/generated-sources/r/"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.zalmenia.merkezbankasi
PROPS

# The stub server's certificate for the history host, and a trust store holding it.
if [ ! -f "$T/tls/trust.p12" ]; then
    mkdir -p "$T/tls"
    keytool -genkeypair -keystore "$T/tls/server.p12" -storetype PKCS12 -storepass stubstub -alias stub \
        -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.canlidoviz.com \
        -ext SAN=dns:api.canlidoviz.com,dns:websocket.kurlar.example >/dev/null 2>&1
    keytool -exportcert -keystore "$T/tls/server.p12" -storepass stubstub -alias stub -file "$T/tls/stub.crt" >/dev/null 2>&1
    keytool -importcert -noprompt -keystore "$T/tls/trust.p12" -storetype PKCS12 -storepass stubstub \
        -alias stub -file "$T/tls/stub.crt" >/dev/null 2>&1
fi
