package unnamed;

public interface AdCreator {
}
