package unnamed;

public class AdSourceManagerImpl {
}
