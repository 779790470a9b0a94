// Stand-in for the framework: checks the identifiers that the ident visitors find.
package mc.ident;

import mc.IErrorDelegator;
import mc.ast.ASTNode;

public interface IIdentVisitorClient {

  void checkIdent(String ident, ASTNode node, IErrorDelegator errors);
}
