package unnamed;

public interface LoaderRegistry {
}
