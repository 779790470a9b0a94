/*
 * DSLRoot specialized to an ASTMCCompilationUnit AST, with no added members.
 */
package mc.umlp.cd._tool;

import mc.DSLRoot;
import mc.umlp.cd._ast.ASTMCCompilationUnit;

public class CDRoot extends DSLRoot<ASTMCCompilationUnit> {

}
