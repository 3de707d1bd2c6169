// The MQTT broker of R.string.mqtt_url (network/MQTTClient): the served Moquette broker (io.moquette:moquette-broker),
// run in memory, anonymous clients allowed. The backend stand-in listens to what drivers publish and publishes to them.
package com.mellefen.stubs.backend;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttFixedHeader;
import io.netty.handler.codec.mqtt.MqttMessageType;
import io.netty.handler.codec.mqtt.MqttPublishMessage;
import io.netty.handler.codec.mqtt.MqttPublishVariableHeader;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;
import java.util.function.BiConsumer;

/**
 * Topics the app uses: it publishes its location points to {@code location/driver/{group}/{driverId}} and
 * subscribes to {@code message/driver/{driverId}}, where a JSON object with a "mellefen_notification" member
 * raises the new-trip alert.
 */
public final class MqttBroker {
    public static final int DEFAULT_PORT = 1883;

    private final Server server = new Server();
    private final int port;

    public MqttBroker(int port) {
        this.port = port;
    }

    /** Starts the broker; every message published by a client is handed to listener (topic, payload text). */
    public void start(BiConsumer<String, String> listener) throws IOException {
        Properties p = new Properties();
        p.setProperty("host", "0.0.0.0");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("netty.mqtt.message_size", String.valueOf(1 << 20));
        server.startServer(new MemoryConfig(p), Collections.singletonList(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "mellefen-backend";
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                try {
                    String text = msg.getPayload().toString(StandardCharsets.UTF_8);
                    if (listener != null) listener.accept(msg.getTopicName(), text);
                } finally {
                    msg.getPayload().release();
                }
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                System.err.println("[mqtt] " + error);
            }
        }));
        System.out.println("[mqtt] broker listening on tcp://localhost:" + port);
    }

    /** Publishes a message to the clients subscribed to topic (QoS 1). */
    public void publish(String topic, String payload) {
        MqttPublishMessage message = new MqttPublishMessage(
                new MqttFixedHeader(MqttMessageType.PUBLISH, false, MqttQoS.AT_LEAST_ONCE, false, 0),
                new MqttPublishVariableHeader(topic, 0),
                Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8));
        server.internalPublish(message, "mellefen-backend");
    }

    public void stop() {
        server.stopServer();
    }
}
