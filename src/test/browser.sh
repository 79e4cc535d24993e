#!/bin/sh
# The browser of the tests (BROWSER, set in pom.xml): records the address it is asked to open in $BROWSER_LOG.
printf '%s\n' "$1" > "$BROWSER_LOG"
