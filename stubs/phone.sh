#!/bin/bash
# The start command: builds the app, then runs it in Robolectric with the phone stand-in (host.Phone) reading
# commands from standard input and printing each screen on standard output.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/phone.classpath -Dmdep.includeScope=test </dev/null >&2
exec java -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr \
  -cp "target/test-classes:target/classes:$(cat target/phone.classpath)" host.Phone
