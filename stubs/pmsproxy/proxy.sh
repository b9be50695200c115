#!/bin/sh
# Stand-in launcher, not part of the product. After "mvn -B -q -o compile":
#   IMAP_ROOT=<folder> sh stubs/pmsproxy/proxy.sh start
#       lays out <folder>/common/pmscollector/pmsproxy/{conf,plugins,libs} from the build (the plugin
#       jar holds conf/module.info; conf and the stand-in network - network.properties and the NE
#       files - are copied only when missing, so they can be edited), and starts
#       com.huawei.pmsproxy.framework.main.Main there, behind the MQ entrance (MqEntrance: POST /mq/{topic}
#       on 127.0.0.1:<BSP_MQ_PORT, default 18081> publishes into the proxy's in-memory broker).
#   IMAP_ROOT=<folder> sh stubs/pmsproxy/proxy.sh send <task> <args>...
#       sends one task to the running proxy (stand-in TaskSender) and prints the response.
set -e
: "${IMAP_ROOT:?set IMAP_ROOT}"
mkdir -p "$IMAP_ROOT"
IMAP_ROOT=$(cd "$IMAP_ROOT" && pwd)
export IMAP_ROOT
classes=$(pwd)/target/classes
proxy="$IMAP_ROOT/common/pmscollector/pmsproxy"
[ -f target/proxy.cp ] || mvn -B -q -o dependency:build-classpath -Dmdep.outputFile=target/proxy.cp
cp="$classes:$(cat target/proxy.cp)"
case "$1" in
start)
    mkdir -p "$proxy/plugins" "$proxy/libs"
    [ -d "$proxy/conf" ] || cp -r "$classes/pmsproxy/conf" "$proxy/"
    (cd "$classes/pmsproxy/plugin" && jar cf "$proxy/plugins/pmsproxy-plugin.jar" conf/module.info)
    [ -f "$IMAP_ROOT/network.properties" ] || cp -r "$classes/pmsproxy-network/." "$IMAP_ROOT/"
    exec java -cp "$cp" com.huawei.cloudsop.mq.api.factory.MqEntrance com.huawei.pmsproxy.framework.main.Main ;;
send)
    shift
    port=$(sed -n 's/^MDP_PORT=//p' "$proxy/conf/u2acfg.properties")
    exec java -cp "$cp" com.huawei.communicate.sender.TaskSender "$port" "$@" ;;
*)
    echo "usage: IMAP_ROOT=<folder> sh stubs/pmsproxy/proxy.sh start | send <task> <args>..." >&2
    exit 2 ;;
esac
