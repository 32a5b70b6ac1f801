package voice.tts.text.bridge.handler;

import java.util.HashMap;
import java.util.Map;

import voice.tts.core.player.BridgeMethod;

/**
 * One side of the bridge to the reader page: the methods the page registered, by name.
 */
public class BridgeClient {
    public final Map<String, BridgeMethod> methods = new HashMap<>();
}
