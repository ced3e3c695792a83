package unnamed;

public class AdLoaderProviderImpl {
}
