// Stand-in for the OCL language: creates the nodes that code generation adds to an AST.
package mc.umlp.ocl._ast;

public class OCLNodeFactory {

  protected static OCLNodeFactory factory = new OCLNodeFactory();

  public static Runnable getInitializer() {
    return () -> factory = new OCLNodeFactory();
  }

  public static ASTOCLArgumentQualification createASTOCLArgumentQualification() {
    return factory.doCreateASTOCLArgumentQualification();
  }

  protected ASTOCLArgumentQualification doCreateASTOCLArgumentQualification() {
    return new ASTOCLArgumentQualification();
  }
}
