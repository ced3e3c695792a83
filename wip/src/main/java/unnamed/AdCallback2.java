package unnamed;

public abstract class AdCallback2 {
}
