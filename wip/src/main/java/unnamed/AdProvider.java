package unnamed;

public interface AdProvider {
}
