package com.zendenor.futbolverileri.features.matchdetail.ui.headtohead.ui.adapter
