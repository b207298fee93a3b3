#!/usr/bin/env bash
# Native step of the Maven build (run by maven-antrun-plugin at generate-sources): compiles the
# stand-ins for the AppIron SDK's native libraries (stubs/appiron/*.c, plain C) with gcc into
# target/native/, under the names System.loadLibrary looks for on Linux. Surefire and the start
# command put target/native on java.library.path. Builds for the machine's own architecture.
set -euo pipefail

P="$(cd "$(dirname "$0")/.." && pwd)"
SRC="$P/stubs/appiron"
OUT="$P/target/native"

# The JNI headers come from the JDK: JAVA_HOME, or else the JDK that javac belongs to.
if [ -z "${JAVA_HOME:-}" ] || [ ! -f "$JAVA_HOME/include/jni.h" ]; then
    JAVAC="$(command -v javac)" || { echo "native.sh: javac missing (install a JDK or set JAVA_HOME)" >&2; exit 1; }
    JAVA_HOME="$(dirname "$(dirname "$(readlink -f "$JAVAC")")")"
fi
[ -f "$JAVA_HOME/include/jni.h" ] || { echo "native.sh: $JAVA_HOME/include/jni.h missing" >&2; exit 1; }
command -v gcc >/dev/null || { echo "native.sh: gcc missing (apt-get install gcc)" >&2; exit 1; }

mkdir -p "$OUT"
build() {
    gcc -shared -fPIC -O2 -Wall -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" -o "$OUT/lib$1.so" "$SRC/$2"
}
build KeySharp_Android_Core keysharp_core.c
build AppIron-jni_v2.12.6 appiron_jni.c
