#!/usr/bin/env bash
# Builds the archives of the install image stand-in from plain files into a seeded copy of stubs/wasroot.
#   stubs/wasroot-build.sh OUTDIR [portal]
# The files come from stubs/wasroot-src and, with "portal", also from stubs/wasroot-src-portal (what
# only the portal image has). Every directory among them whose name ends in .ear, .war, .jar or .zip
# becomes a zip file of that name (innermost first, so an .ear holds its .war as a file); the result is laid over
# OUTDIR next to the plain files kept there (ConfigService.properties, catalog_default.xml, ...).
# The runner and the tests run it on the install image they have just copied.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
out="$1"
tmp=$(mktemp -d)
trap 'rm -rf "$tmp"' EXIT
cp -r "$here/wasroot-src/." "$tmp/"
if [ "${2:-}" = portal ]; then
    cp -r "$here/wasroot-src-portal/." "$tmp/"
fi
# -depth lists a directory after everything inside it; the list is taken before anything is packed.
mapfile -t archives < <(find "$tmp" -depth -mindepth 1 -type d \
    \( -name '*.ear' -o -name '*.war' -o -name '*.jar' -o -name '*.zip' \))
for dir in "${archives[@]}"; do
    jar --create --no-manifest --file "$dir.packed" -C "$dir" .
    rm -rf "$dir"
    mv "$dir.packed" "$dir"
done
mkdir -p "$out"
cp -r "$tmp/." "$out/"
