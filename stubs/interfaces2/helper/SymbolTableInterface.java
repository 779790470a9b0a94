// Stand-in for the symbol table framework: resolves names from AST nodes.
package interfaces2.helper;

import interfaces2.*;
import interfaces2.loaders.STEntryDeserializer;
import interfaces2.namespaces.NameSpace;
import interfaces2.resolvers.AmbigousException;

import java.util.Collection;

import mc.*;
import mc.ast.ASTNode;

public class SymbolTableInterface {

  protected NameSpace nameSpace;

  public SymbolTableInterface(ASTNode node) {
    nameSpace = NameSpace.of(node);
  }

  /** The entry, or null when the name is unknown or ambiguous from the node's namespace. */
  public ISTEntry resolve(String name, String kind, ASTNode node) {
    NameSpace ns = NameSpace.of(node);
    if (ns == null) {
      return null;
    }
    try {
      return ns.getResolver().resolve(name, kind, ns);
    } catch (AmbigousException e) {
      getErrorDelegator().addWarning(e.getMessage());
      return null;
    }
  }

  public ISTEntry resolveFullEntry(String name, String kind, ASTNode node) {
    ISTEntry entry = resolve(name, kind, node);
    try {
      if (entry != null) {
        entry.loadFullVersion(getModelloader(), getDeserializers());
      }
    } catch (EntryLoadingErrorException e) {
      getErrorDelegator().addWarning(e.getMessage(), EtsErrorCode.QualificationFailed);
    }
    return entry;
  }

  public IModelloader getModelloader() {
    return nameSpace.getResolver().getLoader();
  }

  public Collection<STEntryDeserializer> getDeserializers() {
    return nameSpace.getResolver().getDeserializers();
  }

  public IErrorDelegator getErrorDelegator() {
    return nameSpace.getResolver().getErrorDelegator();
  }
}
