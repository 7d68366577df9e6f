#!/usr/bin/env bash
# Builds and runs the tests: installs Debian's aapt and framework-res where they are missing, then Maven.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q
  apt-get install -y -q aapt android-framework-res
fi
if [ "$#" -eq 0 ]; then set -- clean test; fi
exec mvn -B -ntp "$@"
