package unnamed;

public abstract class AdListener {
}
