package mc.umlp.ocl.codegen.infrastructure;

/**
 * An import that the generated code needs, such as "p.Shop.*" or "q.Order.Line".
 */
public class OCLTypeImportRequest {

  protected String importName;

  public OCLTypeImportRequest(String importName) {
    this.importName = importName;
  }

  /**
   * This is the import text itself; OCLImportResults compares and deduplicates imports by this
   * string.
   */
  @Override
  public String toString() {
    return importName;
  }
}
