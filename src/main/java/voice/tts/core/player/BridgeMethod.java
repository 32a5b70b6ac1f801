package voice.tts.core.player;

/**
 * A method the reader page registered on the bridge.
 */
public interface BridgeMethod {
    void invoke(Object[] args);
}
