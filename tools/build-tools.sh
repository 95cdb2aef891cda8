#!/usr/bin/env bash
# Installs what the build needs when it is missing: Debian's aapt and android-framework-res (tools/aapt.sh),
# unzip and Maven. Called by the start (tools/start.sh) and by .ci/run.
set -euo pipefail
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || ! command -v mvn >/dev/null \
    || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip maven
fi
