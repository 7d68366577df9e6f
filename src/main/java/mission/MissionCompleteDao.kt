package mission

/** DAO type of `mission_complete_table`, under which the database lists its required type converters. */
interface MissionCompleteDao
