package unnamed;

public interface AdLoadCallback {
}
