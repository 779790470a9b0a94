// Stand-in for the symbol table framework: which resolution steps an adapted kind takes.
package interfaces2.language.configuration;

public class DefaultImplementationsConfiguration {

  protected Configs.Qualifier qualifier;

  public DefaultImplementationsConfiguration(Configs.Resolver resolver,
      Configs.QualifiedEntryHandler qualifiedEntryHandler, Configs.Qualifier qualifier,
      Configs.EntryCreator entryCreator) {
    this.qualifier = qualifier;
  }

  public DefaultImplementationsConfiguration(Configs all) {
    this.qualifier = Configs.Qualifier.YES_Imported;
  }

  public Configs.Qualifier getQualifier() {
    return qualifier;
  }
}
