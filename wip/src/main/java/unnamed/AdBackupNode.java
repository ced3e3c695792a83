package unnamed;

public interface AdBackupNode {
}
