#!/bin/bash
# Start command: builds the program and starts the applet
# com.fennorio.client.upload.view.UploadApplet in the host stand-in
# (stubs.host.AppletHost) against the server stand-in (stubs.server.DocumentServer)
# on 127.0.0.1. Options: -Dserver.port=N (default 0 = a free port),
# -Dapplet.properties=FILE (default stubs/applet.properties).
# Without a display: xvfb-run -a ./run.sh
set -e
cd "$(dirname "$0")"
BUILD="${BUILD_DIR:-$PWD/target}"
mvn -q -DbuildDir="$BUILD" -DskipTests compile dependency:build-classpath -Dmdep.outputFile="$BUILD/run-classpath.txt"
exec java --limit-modules java.se,jdk.httpserver "$@" -cp "$BUILD/classes:$(cat "$BUILD/run-classpath.txt")" stubs.host.AppletHost
