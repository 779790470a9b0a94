// Stand-in for the symbol table framework: loads full entries for the helpers of the checks.
package interfaces2.helper;

import interfaces2.*;
import interfaces2.coco.AbstractContextCondition;
import interfaces2.resolvers.Resolver;

public class SymbolLoadingProvider {

  protected Resolver resolver;

  public SymbolLoadingProvider(Resolver resolver) {
    this.resolver = resolver;
  }

  public static SymbolLoadingProvider initFromContextCondition(AbstractContextCondition condition) {
    return new SymbolLoadingProvider(condition.getResolver());
  }

  public <T extends ISTEntry> T loadFull(T entry) {
    try {
      entry.loadFullVersion(resolver.getLoader(), resolver.getDeserializers());
    } catch (EntryLoadingErrorException e) {
      resolver.getErrorDelegator().addWarning(e.getMessage(), EtsErrorCode.QualificationFailed);
    }
    return entry;
  }
}
