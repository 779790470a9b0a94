package mc.umlp.ocl.codegen.infrastructure;

import mc.umlp.ocl._ast.ASTOCLVariableDeclaration;

/**
 * Names the Java variables that the generated code declares for OCL variables.
 */
public class OCLVariableNaming {

  /**
   * There is one shared instance; getName keeps no state and depends only on its arguments.
   */
  private static final OCLVariableNaming instance = new OCLVariableNaming();

  public static OCLVariableNaming getInstance() {
    return instance;
  }

  /** "_y1" for the variable y at nesting level 1, so it cannot clash with a model name. */
  public String getName(ASTOCLVariableDeclaration declaration, int level) {
    return "_" + declaration.getName() + level;
  }
}
