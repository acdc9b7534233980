package ec;

/**
 * Where the asset of an AssetInfo comes from; AssetInfo only carries it.
 */
public class AssetSource {
}
