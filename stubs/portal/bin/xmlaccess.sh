#!/bin/sh
# Stand-in for the portal's XML configuration client, run as <portal root>/bin/xmlaccess.sh,
# written from this project's callers: appends its arguments (passwords masked) as one line
# to $0.log next to it and exits 0.
log="$0.log"
{
    date '+%Y-%m-%d %H:%M:%S' | tr -d '\n'
    mask=
    for a in "$@"; do
        if [ -n "$mask" ]; then
            a='********'
            mask=
        fi
        case "$a" in
            -password|-passwd|-pw) mask=1 ;;
            *[Pp]assword=*|*[Pp]wd=*) a="${a%%=*}=********" ;;
        esac
        printf " '%s'" "$a"
    done
    printf '\n'
} >> "$log"
echo "$(basename "$0"): done"
exit 0
