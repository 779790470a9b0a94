// Stand-in for the outside symbol table framework: which resolution steps an adapted kind takes.
package interfaces2.language.configuration;

public class DefaultImplementationsConfiguration {

  protected Configs.Resolver resolver;

  protected Configs.QualifiedEntryHandler qualifiedEntryHandler;

  protected Configs.Qualifier qualifier;

  protected Configs.EntryCreator entryCreator;

  public DefaultImplementationsConfiguration(Configs.Resolver resolver,
      Configs.QualifiedEntryHandler qualifiedEntryHandler, Configs.Qualifier qualifier,
      Configs.EntryCreator entryCreator) {
    this.resolver = resolver;
    this.qualifiedEntryHandler = qualifiedEntryHandler;
    this.qualifier = qualifier;
    this.entryCreator = entryCreator;
  }

  public DefaultImplementationsConfiguration(Configs all) {
    this(Configs.Resolver.YES, Configs.QualifiedEntryHandler.YES, Configs.Qualifier.YES_Imported,
        Configs.EntryCreator.YES);
  }

  public Configs.Qualifier getQualifier() {
    return qualifier;
  }
}
