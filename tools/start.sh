#!/usr/bin/env bash
# The start: installs what the build needs when it is missing, brings up the local WordPress, then starts
# the app under Robolectric as Android would, printing each screen it reaches. Optional argument: a post
# link of the site, sent as VIEW data.
set -euo pipefail
cd "$(dirname "$0")/.."
bash tools/build-tools.sh
bash tools/site.sh
mvn -B -q -Pstart test -Dlink="${1:-}" 2>&1 | grep -v -E '^(WARNING|\[Robolectric\] WARN|JUnit version|[A-Z][a-z]{2} [0-9]+, [0-9]{4} |INFO: |INFOS: )'
