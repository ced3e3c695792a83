package unnamed;

public class AdapterRegistry {
}
