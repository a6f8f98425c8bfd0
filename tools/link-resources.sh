#!/usr/bin/env bash
# Links the app's resources with those of the AARs (aapt2) and writes the R classes the code imports.
# Run by the build (pom.xml, phase initialize) after the AARs are copied to target/aar.
set -euo pipefail
out=target/aapt
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk

libs=() packages=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=target/aar/$name
  unzip -o -q "$aar" AndroidManifest.xml 'res/*' -d "$dir" 2>/dev/null || true
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$out/$name.zip"
    libs+=(-R "$out/$name.zip")
  fi
done
aapt2 compile --dir src/main/res -o "$out/app.zip"

# R packages that the code imports; the first commit's own R classes are not generated again.
packages+=(com.didi.map.lib com.didi.one.unifylogin.login com.didi.onehybrid
  com.didi.sdk.business.core.dispatch com.didi.sdk.business.core.home com.didi.sdk.business.core.modesettings
  com.didi.sdk.business.core.orderselector com.didi.sdk.business.core.sfc com.didi.sdk.business.core.statedetection
  com.didi.sdk.business.view com.didi.sdk.foundation.pay com.didi.sdk.foundation.permission com.didi.sdk.foundation.tts
  com.didi.sdk.keyreport com.didi.sdk.tools.widgets com.kf.universal.pay.onecar com.sdk.address)
own=" androidx.lifecycle.ktx androidx.lifecycle.runtime androidx.lifecycle.viewmodel.ktx androidx.lifecycle.viewmodel.savedstate com.didi.common "
extra=$(printf '%s\n' "${packages[@]}" | sort -u | while read -r p; do [[ "$own" == *" $p "* ]] || printf '%s:' "$p"; done)

aapt2 link -o target/resources.ap_ -I "$framework" --manifest src/main/AndroidManifest.xml -A src/main/assets \
  "${libs[@]}" "$out/app.zip" --auto-add-overlay --stable-ids src/main/stable-ids.txt \
  --java target/generated-sources/r --extra-packages "${extra%:}"
