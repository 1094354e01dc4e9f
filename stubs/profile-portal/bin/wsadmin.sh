#!/bin/sh
# Stand-in for the server's scripting client, run as <profile>/bin/wsadmin.sh,
# written from this project's callers: appends its arguments (passwords masked) as one line
# to $0.log next to it and exits 0.
# After -f <script> come the portal user and password; the password is masked too.
log="$0.log"
{
    date '+%Y-%m-%d %H:%M:%S' | tr -d '\n'
    mask=
    after_f=
    for a in "$@"; do
        if [ -n "$mask" ]; then
            a='********'
            mask=
        fi
        case "$a" in
            -password|-passwd|-pw) mask=1 ;;
            *[Pp]assword=*|*[Pp]wd=*) a="${a%%=*}=********" ;;
        esac
        case "$after_f" in
            3) a='********' ;;
        esac
        if [ -n "$after_f" ]; then after_f=$((after_f + 1)); fi
        if [ "$a" = -f ] && [ -z "$after_f" ]; then after_f=1; fi
        printf " '%s'" "$a"
    done
    printf '\n'
} >> "$log"
echo "$(basename "$0"): done"
exit 0
